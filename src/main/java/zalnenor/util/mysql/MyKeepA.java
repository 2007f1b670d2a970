package zalnenor.util.mysql;

import java.util.List;

import org.quartz.Job;
import org.quartz.JobBuilder;
import org.quartz.JobDetail;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.SchedulerFactory;
import org.quartz.SimpleScheduleBuilder;
import org.quartz.Trigger;
import org.quartz.TriggerBuilder;
import org.quartz.impl.StdSchedulerFactory;

import zalnenor.util.CBDateTimeUtil;
import zalnenor.util.MyLogger;

/**
 * Implementa um método de wake-up para bancos de dados Mysql, consultando de
 * 7 em 7 horas uma tabela criada na hora, para evitar o problema BrokenPipe.
 *
 * @see zalnenor.util.mysql.MyKeepADao
 *
 */
public class MyKeepA implements Job {
    
    static MyLogger _log = new MyLogger(MyLogger.Tier.MODEL);

    /**
     * Quartz creates a new MyKeepA for each run, so execute can only reach this DAO through a
     * static field set by start.
     */
    private static MyKeepADao dao;

    /**
     * Calling start again replaces the shared DAO, but the job identity is fixed. Quartz then
     * rejects the second schedule, and the exception is only printed.
     */
    public static void start(String dbName, String dbUser, String dbPass, String dbHost) {
        dao = new MyKeepADao(new JDBCUtil.Builder(dbName, dbUser, dbPass).setDbHost(dbHost).build());
        checkAndSchedule(dbName);
    }

    public static void start(String dbName, String dbUser, String dbPass) {
        dao = new MyKeepADao(new JDBCUtil.Builder(dbName, dbUser, dbPass).build());
        checkAndSchedule(dbName);
    }

    /**
     * Checks the database, creates the table and seeds a row, then schedules the job every 25200
     * seconds (7 × 3600, i.e. 7 hours). It runs once immediately because the trigger starts now.
     */
    private static void checkAndSchedule(String dbName) {
        System.out.println("Iniciando MyKeepA, uma maneira de dizer adeus ao BrokenPipe!!!");
        System.out.println("Starting MyKeepA, a nice way of say goodbye to BrokenPipe!!!");
        System.out.println("Autor/ Author: Pedro Lima. pedro@mail.example");

        /*Verificando se a base de dados pedida existe*/
        if (!dao.isDBExists(dbName)) {
            _log.qLog("banco [" + dbName + "] nao existe!");
            // An unknown database stops startup with an unchecked Error, so nothing is scheduled.
            throw new ExceptionInInitializerError("Banco de dados inválido/ Invalid Database!");
        }
        if (!dao.isTableExists(dbName, "mysql_keep_alive")) {
            _log.qLog("tabela [mysql_keep_Alive] nao existe!");
            dao.createTable();
        }
        // Seeding a row here keeps registries.get(0) in execute from failing on an empty table.
        if (dao.listRegistries().isEmpty()) {
            _log.qLog("banco [" + dbName + "] nao possui registros!");
            dao.addRegistry();
        }

        // Adicionando um Job de 7 em 7 horas
        QuartzUtil.repeatJob(25200);
    }

    /**
     * Agenda este Job para rodar a cada intervalo, para sempre.
     *
     * @param interval - Segundos de intervalo
     */
    private static void repeatJob(int interval) {
        try {
            //1. Criando a fábrica de Schedulers
            SchedulerFactory sFactory = new StdSchedulerFactory();

            //2. Obtendo um agendador
            Scheduler sched = sFactory.getScheduler();

            //3. Criando um JobDetail
            JobDetail job = JobBuilder.newJob(MyKeepA.class)
                    .withIdentity("mySQLSavior", "repeated")
                    .build();

            //4. Criando um Trigger que dispara a cada intervalo, para sempre
            Trigger trigger = TriggerBuilder.newTrigger()
                    .withIdentity("mySQLSavior", "repeated")
                    .startNow()
                    .withSchedule(SimpleScheduleBuilder.simpleSchedule()
                            .withIntervalInSeconds(interval)
                            .repeatForever())
                    .build();

            //5. Pedindo para o agendador iniciar o trigger
            sched.scheduleJob(job, trigger);
            sched.start();
        } catch (SchedulerException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void execute(JobExecutionContext jec) throws JobExecutionException {
        // With no rows the list is empty, and get(0) throws.
        List<String> registries = dao.listRegistries();
        _log.qLog("comunicacao# " + registries.get(0) + " em " + CBDateTimeUtil.getFormatedDate(CBDateTimeUtil.getCurrentDateAndTime()));
    }

    public static void main(String[] args) {
        start("java-catalog", "app_user", "YOUR_DB_PASSWORD");
    }

}
